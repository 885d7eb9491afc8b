// Stands in for the page-indicator library's com.rd.draw.data.Orientation (pageindicatorview, not served).
package com.rd.draw.data;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
