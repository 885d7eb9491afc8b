/*
 * Abstract base holding the profile form's views as public final fields, set once from the
 * constructor arguments. It also holds a mutable SetProfileActivity reference that subclasses set
 * through setActivity. SetProfileActivityBinding fills the views from its slot array and reads
 * mActivity in its click handling. The activity can therefore change at any time while the views
 * cannot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.altenix.official.ui.activities.onboarding.profile.SetProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SetProfileFormBinding extends ViewDataBinding {
  public final CoordinatorLayout clLayoutParent;
  public final EditText etDOB;
  public final EditText etName;
  public final ImageView ivProfileAdd;
  public final CircleImageView profileImage;
  public final LinearLayout llNextContainer;
  public final RadioButton rbMale;
  public final RadioButton rbOther;
  public final RadioButton rbfemale;
  public final RadioGroup rgGender;
  public final TextView tvDobLabel;
  public final TextView tvStatus;
  public final TextView tvTitle;
  /**
   * Not final and may be null; SetProfileActivityBinding checks it on each click and drops the
   * click when it is null.
   */
  public SetProfileActivity mActivity;

  public SetProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout clLayoutParent, EditText etDOB, EditText etName, ImageView ivProfileAdd,
      CircleImageView profileImage, LinearLayout llNextContainer, RadioButton rbMale,
      RadioButton rbOther, RadioButton rbfemale, RadioGroup rgGender, TextView tvDobLabel,
      TextView tvStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayoutParent = clLayoutParent;
    this.etDOB = etDOB;
    this.etName = etName;
    this.ivProfileAdd = ivProfileAdd;
    this.profileImage = profileImage;
    this.llNextContainer = llNextContainer;
    this.rbMale = rbMale;
    this.rbOther = rbOther;
    this.rbfemale = rbfemale;
    this.rgGender = rgGender;
    this.tvDobLabel = tvDobLabel;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the activity and decide whether storing it marks the binding dirty and
   * requests a rebind.
   */
  public abstract void setActivity(SetProfileActivity activity);
}
