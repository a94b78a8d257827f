/*
 * Holds a child's constraint attributes as plain fields. Unset ids use -1 and unset gone margins
 * use Integer.MIN_VALUE. finish() decides whether the child is a guideline and copies start/end
 * constraints into empty left/right ones.
 */
package com;

import android.view.ViewGroup;

// Layout params of a child in a constraint layout; finish() resolves what the written values imply.
public class ConstraintLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * -1 means unset for every guide field, including the float percent.
     */
    public int guideBegin = -1, guideEnd = -1;
    /**
     * The biases default to 0.5, which centres the child, and the weights default to -1, meaning
     * unset.
     */
    public float guidePercent = -1f, horizontalBias = 0.5f, verticalBias = 0.5f, circleAngle, horizontalWeight = -1f, verticalWeight = -1f;
    public int leftToLeft = -1, leftToRight = -1, rightToLeft = -1, rightToRight = -1, topToTop = -1, topToBottom = -1, bottomToTop = -1,
        bottomToBottom = -1, baselineToBaseline = -1, baselineToTop = -1, baselineToBottom = -1, startToStart = -1, startToEnd = -1,
        endToStart = -1, endToEnd = -1, circleConstraint = -1, circleRadius;
    public int horizontalChainStyle, verticalChainStyle, widthDefault, dimensionRatioSide = -1;
    /**
     * MIN_VALUE marks a gone margin as unset, because 0 is a valid margin.
     */
    public int goneLeftMargin = Integer.MIN_VALUE, goneStartMargin = Integer.MIN_VALUE, goneEndMargin = Integer.MIN_VALUE;
    public int barrierDirection = -1, barrierMargin, barrierTarget = -1, baselineDistance = -1;
    public int guideBeginSide = -1, guideEndSide = -1, guidePercentSide = -1, horizontalBiasSide = -1, verticalBiasSide = -1;
    public boolean barrierAllowsGoneWidgets = true, isGuideline;
    public String dimensionRatio, barrierReferences, constraintTag, tag, tagValue;

    public ConstraintLayoutParams(int width, int height) { super(width, height); }

    public final void finish() {
        // Setting any one of the three guide values makes the child a guideline.
        isGuideline = guideBegin != -1 || guideEnd != -1 || guidePercent != -1f;
        // A start/end constraint stands for left/right in a left-to-right layout when no left/right one was given.
        if (leftToLeft == -1 && leftToRight == -1) { leftToLeft = startToStart; leftToRight = startToEnd; }
        if (rightToLeft == -1 && rightToRight == -1) { rightToLeft = endToStart; rightToRight = endToEnd; }
        // Only the left gone margin takes a start fallback here; goneEndMargin is left as written.
        if (goneLeftMargin == Integer.MIN_VALUE) goneLeftMargin = goneStartMargin;
    }
}
