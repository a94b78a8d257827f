/*
 * Abstract merger of a list of inputs into one WorkData result.
 */
package com;

import java.util.ArrayList;

public abstract class InputMerger
{
    public static final int DEFAULT_ID;
    
    static {
        DEFAULT_ID = 0;
        WorkLogger.tagWithPrefix("InputMerger");
    }
    
    public abstract WorkData merge(final ArrayList inputs);
}
