package circleimage.res;

public final class CircleImageStyleable {
  /**
   * The index constants below are positions in this array, so reordering it breaks attribute
   * lookups.
   */
  public static final int[] CircleImageView;
  public static final int CircleImageView_civ_border_color = 0;
  public static final int CircleImageView_civ_border_overlay = 1;
  public static final int CircleImageView_civ_border_width = 2;
  public static final int CircleImageView_civ_circle_background_color = 3;


  static {
    CircleImageView = new int[]{
            2130968715, 2130968716,
            2130968717, 2130968718
    };
  }
}
