/*
 * Holds one view's constraint settings, split across four sub-state objects (layout, property,
 * transform and guide), plus a raw map of custom attributes and an int applyTo value. clone builds
 * a fresh instance and copies the sub-state fields one assignment at a time into the new
 * instance's own sub-state objects, so source and clone share no sub-state object. The applyTo
 * method reads only the layout sub-state and writes it onto a ConstraintLayoutParams, ending with
 * a call to finish. A clone can therefore be changed or applied without touching the instance it
 * came from, except for references such as idsRef that are copied as the same object.
 */
package com;

import java.util.Arrays;
import java.util.HashMap;

public final class ConstraintState {

    /**
     * clone does not carry this map over: a clone starts with the empty map created by this
     * initializer.
     */
    public HashMap customAttributes = new HashMap();
    /**
     * The four sub-state references are final and created once in the constructor; clone fills the
     * new instance's objects in place instead of replacing them.
     */
    public final GuideState guideState;
    public final LayoutState layoutState;
    public final PropertyState propertyState;
    public final TransformState transformState;
    /**
     * Copied by clone; the applyTo method of the same name never reads it.
     */
    public int applyTo;

    public ConstraintState() {
        this.transformState = new TransformState();
        this.propertyState = new PropertyState();
        this.layoutState = new LayoutState();
        this.guideState = new GuideState();
    }

    @Override
    public final Object clone() {
        // The new instance arrives with fresh, default sub-state objects from the constructor,
        // which the copies below then overwrite.
        ConstraintState constraintState = new ConstraintState();
        LayoutState layoutState = constraintState.layoutState;
        // Each getClass call here only forces a NullPointerException if the reference is null; its
        // result is discarded.
        layoutState.getClass();
        LayoutState layoutState2 = this.layoutState;
        layoutState2.getClass();
        layoutState.id = layoutState2.id;
        layoutState.width = layoutState2.width;
        layoutState.height = layoutState2.height;
        layoutState.guideBegin = layoutState2.guideBegin;
        layoutState.guideEnd = layoutState2.guideEnd;
        layoutState.guidePercent = layoutState2.guidePercent;
        layoutState.guideOrientation = layoutState2.guideOrientation;
        layoutState.leftToLeft = layoutState2.leftToLeft;
        layoutState.leftToRight = layoutState2.leftToRight;
        layoutState.rightToLeft = layoutState2.rightToLeft;
        layoutState.rightToRight = layoutState2.rightToRight;
        layoutState.topToTop = layoutState2.topToTop;
        layoutState.topToBottom = layoutState2.topToBottom;
        layoutState.bottomToTop = layoutState2.bottomToTop;
        layoutState.bottomToBottom = layoutState2.bottomToBottom;
        layoutState.baselineToBaseline = layoutState2.baselineToBaseline;
        layoutState.startToStart = layoutState2.startToStart;
        layoutState.startToEnd = layoutState2.startToEnd;
        layoutState.endToStart = layoutState2.endToStart;
        layoutState.endToEnd = layoutState2.endToEnd;
        layoutState.horizontalChainStyle = layoutState2.horizontalChainStyle;
        layoutState.verticalChainStyle = layoutState2.verticalChainStyle;
        layoutState.horizontalBias = layoutState2.horizontalBias;
        layoutState.verticalBias = layoutState2.verticalBias;
        layoutState.dimensionRatio = layoutState2.dimensionRatio;
        layoutState.circleConstraint = layoutState2.circleConstraint;
        layoutState.circleRadius = layoutState2.circleRadius;
        layoutState.circleAngle = layoutState2.circleAngle;
        layoutState.horizontalWeight = layoutState2.horizontalWeight;
        layoutState.verticalWeight = layoutState2.verticalWeight;
        layoutState.widthDefault = layoutState2.widthDefault;
        layoutState.leftMargin = layoutState2.leftMargin;
        layoutState.rightMargin = layoutState2.rightMargin;
        layoutState.topMargin = layoutState2.topMargin;
        layoutState.bottomMargin = layoutState2.bottomMargin;
        layoutState.endMargin = layoutState2.endMargin;
        layoutState.startMargin = layoutState2.startMargin;
        layoutState.heightDefault = layoutState2.heightDefault;
        layoutState.heightMatchDefault = layoutState2.heightMatchDefault;
        layoutState.dimensionRatioSide = layoutState2.dimensionRatioSide;
        layoutState.baselineMargin = layoutState2.baselineMargin;
        layoutState.goneLeftMargin = layoutState2.goneLeftMargin;
        layoutState.baselineToBottom = layoutState2.baselineToBottom;
        layoutState.baselineToTop = layoutState2.baselineToTop;
        layoutState.goneRightMargin = layoutState2.goneRightMargin;
        layoutState.goneStartMargin = layoutState2.goneStartMargin;
        layoutState.goneEndMargin = layoutState2.goneEndMargin;
        layoutState.barrierAllowsGoneWidgets = layoutState2.barrierAllowsGoneWidgets;
        layoutState.barrierDirection = layoutState2.barrierDirection;
        layoutState.barrierMargin = layoutState2.barrierMargin;
        layoutState.barrierReferences = layoutState2.barrierReferences;
        layoutState.barrierTarget = layoutState2.barrierTarget;
        layoutState.baselineDistance = layoutState2.baselineDistance;
        layoutState.guideEndSide = layoutState2.guideEndSide;
        layoutState.guideBeginSide = layoutState2.guideBeginSide;
        layoutState.verticalBiasSide = layoutState2.verticalBiasSide;
        layoutState.horizontalBiasSide = layoutState2.horizontalBiasSide;
        layoutState.mergeTag = layoutState2.mergeTag;
        layoutState.visibility = layoutState2.visibility;
        layoutState.alpha = layoutState2.alpha;
        layoutState.tagName = layoutState2.tagName;
        // ids gets its own array only when idsRef is null. For example, ids {5, 7} with idsRef
        // null gives the clone a separate {5, 7}, so later edits to either array don't affect the
        // other; with idsRef set, the clone's ids is null and only idsRef is carried over.
        int[] iArr = layoutState2.ids;
        if (iArr == null || layoutState2.idsRef != null) {
            layoutState.ids = null;
        } else {
            layoutState.ids = Arrays.copyOf(iArr, iArr.length);
        }
        // idsRef is assigned as the same reference, not copied.
        layoutState.idsRef = layoutState2.idsRef;
        layoutState.constraintTag = layoutState2.constraintTag;
        layoutState.guidePercentSide = layoutState2.guidePercentSide;
        layoutState.unknownFlag = layoutState2.unknownFlag;
        layoutState.tagValue = layoutState2.tagValue;
        // The property, transform and guide states are copied after the layout state; each is
        // independent, so the order among them has no effect.
        PropertyState propertyState = constraintState.propertyState;
        propertyState.getClass();
        PropertyState propertyState2 = this.propertyState;
        propertyState2.getClass();
        propertyState.visibility = propertyState2.visibility;
        propertyState.alpha = propertyState2.alpha;
        propertyState.elevation = propertyState2.elevation;
        propertyState.rotation = propertyState2.rotation;
        TransformState transformState = constraintState.transformState;
        transformState.getClass();
        TransformState transformState2 = this.transformState;
        transformState2.getClass();
        transformState.scaleX = transformState2.scaleX;
        transformState.translationX = transformState2.translationX;
        transformState.translationY = transformState2.translationY;
        transformState.scaleY = transformState2.scaleY;
        GuideState guideState = constraintState.guideState;
        guideState.getClass();
        GuideState guideState2 = this.guideState;
        guideState2.getClass();
        guideState.mode = guideState2.mode;
        guideState.begin = guideState2.begin;
        guideState.end = guideState2.end;
        guideState.percent = guideState2.percent;
        guideState.orientation = guideState2.orientation;
        guideState.x = guideState2.x;
        guideState.y = guideState2.y;
        guideState.z = guideState2.z;
        guideState.width = guideState2.width;
        guideState.height = guideState2.height;
        guideState.left = guideState2.left;
        guideState.top = guideState2.top;
        guideState.right = guideState2.right;
        // The applyTo int is copied last; customAttributes is the only field left at its default.
        constraintState.applyTo = this.applyTo;
        return constraintState;
    }

    /**
     * Copies constraint targets, margins, biases, guide, barrier and size values from the layout
     * sub-state onto the params; the property, transform and guide sub-states, along with fields
     * such as ids, visibility and alpha, are not written here.
     */
    public final void applyTo(ConstraintLayoutParams constraintLayoutParams) {
        LayoutState layoutState = this.layoutState;
        constraintLayoutParams.leftToLeft = layoutState.leftToLeft;
        constraintLayoutParams.leftToRight = layoutState.leftToRight;
        constraintLayoutParams.rightToLeft = layoutState.rightToLeft;
        constraintLayoutParams.rightToRight = layoutState.rightToRight;
        constraintLayoutParams.topToTop = layoutState.topToTop;
        constraintLayoutParams.topToBottom = layoutState.topToBottom;
        constraintLayoutParams.bottomToTop = layoutState.bottomToTop;
        constraintLayoutParams.bottomToBottom = layoutState.bottomToBottom;
        constraintLayoutParams.baselineToBaseline = layoutState.baselineToBaseline;
        constraintLayoutParams.startToStart = layoutState.startToStart;
        constraintLayoutParams.startToEnd = layoutState.startToEnd;
        constraintLayoutParams.endToStart = layoutState.endToStart;
        constraintLayoutParams.endToEnd = layoutState.endToEnd;
        constraintLayoutParams.horizontalChainStyle = layoutState.horizontalChainStyle;
        constraintLayoutParams.verticalChainStyle = layoutState.verticalChainStyle;
        constraintLayoutParams.circleConstraint = layoutState.circleConstraint;
        constraintLayoutParams.circleRadius = layoutState.circleRadius;
        constraintLayoutParams.circleAngle = layoutState.circleAngle;
        constraintLayoutParams.guideBegin = layoutState.guideBegin;
        constraintLayoutParams.guideEnd = layoutState.guideEnd;
        constraintLayoutParams.guidePercent = layoutState.guidePercent;
        constraintLayoutParams.leftMargin = layoutState.leftMargin;
        constraintLayoutParams.rightMargin = layoutState.rightMargin;
        constraintLayoutParams.topMargin = layoutState.topMargin;
        constraintLayoutParams.bottomMargin = layoutState.bottomMargin;
        constraintLayoutParams.baselineToTop = layoutState.baselineToTop;
        constraintLayoutParams.baselineToBottom = layoutState.baselineToBottom;
        constraintLayoutParams.goneStartMargin = layoutState.goneStartMargin;
        constraintLayoutParams.goneEndMargin = layoutState.goneEndMargin;
        constraintLayoutParams.horizontalBias = layoutState.horizontalBias;
        constraintLayoutParams.verticalBias = layoutState.verticalBias;
        constraintLayoutParams.dimensionRatio = layoutState.dimensionRatio;
        constraintLayoutParams.dimensionRatioSide = layoutState.dimensionRatioSide;
        constraintLayoutParams.horizontalWeight = layoutState.horizontalWeight;
        constraintLayoutParams.verticalWeight = layoutState.verticalWeight;
        constraintLayoutParams.widthDefault = layoutState.widthDefault;
        constraintLayoutParams.barrierAllowsGoneWidgets = layoutState.barrierAllowsGoneWidgets;
        constraintLayoutParams.barrierDirection = layoutState.barrierDirection;
        constraintLayoutParams.barrierMargin = layoutState.barrierMargin;
        constraintLayoutParams.barrierReferences = layoutState.barrierReferences;
        constraintLayoutParams.baselineDistance = layoutState.baselineDistance;
        constraintLayoutParams.guideEndSide = layoutState.guideEndSide;
        constraintLayoutParams.guideBeginSide = layoutState.guideBeginSide;
        constraintLayoutParams.verticalBiasSide = layoutState.verticalBiasSide;
        constraintLayoutParams.horizontalBiasSide = layoutState.horizontalBiasSide;
        constraintLayoutParams.constraintTag = layoutState.constraintTag;
        constraintLayoutParams.guidePercentSide = layoutState.guidePercentSide;
        constraintLayoutParams.width = layoutState.width;
        constraintLayoutParams.height = layoutState.height;
        constraintLayoutParams.goneLeftMargin = layoutState.goneLeftMargin;
        constraintLayoutParams.barrierTarget = layoutState.barrierTarget;
        // The params' tag is overwritten only when tagName is non-null, so a null tagName leaves
        // any tag already on the params in place.
        String str = layoutState.tagName;
        if (str != null) {
            constraintLayoutParams.tag = str;
        }
        // Unlike tag, tagValue is always assigned, even when it is null.
        constraintLayoutParams.tagValue = layoutState.tagValue;
        // Start and end margins go through setter calls instead of direct field writes like the
        // other margins.
        constraintLayoutParams.setMarginStart(layoutState.startMargin);
        constraintLayoutParams.setMarginEnd(layoutState.endMargin);
        // finish runs last, so it sees every value written above.
        constraintLayoutParams.finish();
    }
}
