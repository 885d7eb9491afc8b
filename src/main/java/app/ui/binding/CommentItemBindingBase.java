/*
 * Keeps final references to the six child views of a comment row: a circular profile image, the
 * layout around the name, and four texts. The subclass sets the fields once, from values it pulls
 * out of its slot array. The argument order must follow this constructor's parameter list, which
 * differs from the id order used for the slots.
 */
package app.ui.binding;

import android.view.View;

public abstract class CommentItemBindingBase extends androidx.databinding.ViewDataBinding {
  public final de.hdodenhof.circleimageview.CircleImageView profileImage;
  public final android.widget.LinearLayout nameLayout;
  public final android.widget.TextView commentText;
  public final android.widget.TextView commentedOnText;
  public final android.widget.TextView isLiveText;
  public final android.widget.TextView nameText;

  public CommentItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      de.hdodenhof.circleimageview.CircleImageView profileImage, android.widget.LinearLayout nameLayout,
      android.widget.TextView commentText, android.widget.TextView commentedOnText,
      android.widget.TextView isLiveText, android.widget.TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.nameLayout = nameLayout;
    this.commentText = commentText;
    this.commentedOnText = commentedOnText;
    this.isLiveText = isLiveText;
    this.nameText = nameText;
  }

}
