/*
 * Holds one shared data-binding mapper instance, created when the class loads.
 */
package com;

import androidx.databinding.DataBinderMapperImpl;

public final class BindingUtil {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
}
