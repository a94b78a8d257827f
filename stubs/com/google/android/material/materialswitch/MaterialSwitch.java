// Stand-in for material MaterialSwitch: a plain android Switch.
package com.google.android.material.materialswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class MaterialSwitch extends Switch {
    public MaterialSwitch(Context context) { this(context, null); }

    public MaterialSwitch(Context context, AttributeSet attrs) { super(context, attrs); }
}
