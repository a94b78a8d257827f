/*
 * A plain mutable holder of one view's constraint values, with every field public and set directly
 * by other code. Defaults mark absence rather than zero: Integer.MIN_VALUE for gone margins, 1 for
 * alpha, and true for barrierAllowsGoneWidgets.
 */
package com;

// A view's layout constraints as a constraint set keeps them; -1 is unset, biases centre at 0.5.
public final class LayoutState {
    public int id = -1, width, height, guideBegin = -1, guideEnd = -1, guideOrientation = -1;
    public float guidePercent = -1f, horizontalBias = 0.5f, verticalBias = 0.5f, circleAngle, horizontalWeight = -1f, verticalWeight = -1f, alpha = 1f;
    public int leftToLeft = -1, leftToRight = -1, rightToLeft = -1, rightToRight = -1, topToTop = -1, topToBottom = -1, bottomToTop = -1,
        bottomToBottom = -1, baselineToBaseline = -1, baselineToTop = -1, baselineToBottom = -1, startToStart = -1, startToEnd = -1,
        endToStart = -1, endToEnd = -1, circleConstraint = -1, circleRadius;
    public int horizontalChainStyle, verticalChainStyle, widthDefault, heightDefault, heightMatchDefault, dimensionRatioSide = -1;
    public int leftMargin, rightMargin, topMargin, bottomMargin, startMargin, endMargin, baselineMargin;
    /**
     * Integer.MIN_VALUE means no gone margin was given, which keeps it distinct from a real margin
     * of 0 or a negative margin.
     */
    public int goneLeftMargin = Integer.MIN_VALUE, goneRightMargin = Integer.MIN_VALUE, goneStartMargin = Integer.MIN_VALUE,
        goneEndMargin = Integer.MIN_VALUE;
    public int barrierDirection = -1, barrierMargin, barrierTarget = -1, baselineDistance = -1, visibility;
    public int guideBeginSide = -1, guideEndSide = -1, guidePercentSide = -1, horizontalBiasSide = -1, verticalBiasSide = -1;
    /**
     * unknownFlag starts false while barrierAllowsGoneWidgets starts true.
     */
    public boolean barrierAllowsGoneWidgets = true, unknownFlag;
    public String dimensionRatio, barrierReferences, mergeTag, tagName, idsRef, constraintTag, tagValue;
    public int[] ids;
}
