// Stands in for the page-indicator library's com.rd.animation.type.DropAnimation (pageindicatorview, not
// served), on the app's Animation base.
package com.rd.animation.type;

import app.pageindicator.animation.engine.AnimationProvider;
import app.pageindicator.animation.types.Animation;

/**
 * The drop animation: the coordinates it moves between (width), the lift (height) and the radius.
 */
public class DropAnimation extends Animation<DropAnimation> {
    public int widthStart;
    public int widthEnd;
    public int heightStart;
    public int heightEnd;
    public int radius;

    public DropAnimation(AnimationProvider.AnimationListener listener) {
        super(listener);
    }

    public DropAnimation with(int widthStart, int widthEnd, int heightStart, int heightEnd, int radius) {
        this.widthStart = widthStart;
        this.widthEnd = widthEnd;
        this.heightStart = heightStart;
        this.heightEnd = heightEnd;
        this.radius = radius;
        return this;
    }
}
