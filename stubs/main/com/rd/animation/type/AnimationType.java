// Stands in for the page-indicator library's com.rd.animation.type.AnimationType (pageindicatorview, not served).
package com.rd.animation.type;

public enum AnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
