package app.pageindicator.animation.value;

/**
 * The animated values of the dot being selected and, "reverse", of the dot being left. Each
 * animation fills the fields it drives.
 */
public class AnimationValue {
    public int color;
    public int colorReverse;
    public int radius;
    public int radiusReverse;
    public int stroke;
    public int strokeReverse;
    public int coordinate;
    public int coordinateReverse;
    public int rectStart;
    public int rectEnd;
    public int height;
}
