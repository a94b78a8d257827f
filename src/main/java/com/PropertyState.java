package com;

// A view's visibility, alpha, elevation and rotation as a constraint set keeps them.
public final class PropertyState {
    public int visibility;
    public float alpha = 1f, elevation, rotation;
}
