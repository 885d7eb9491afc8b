/*
 * Shows one month in the date-of-birth picker and styles it by the card's selected flag; a click
 * passes that month to the hosting DateOfBirthActivity. The holder registers itself as the
 * binding's item.
 */
package app.ui.cards.dob;

import android.graphics.Color;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.BaseTextItemBinding;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;

import com.altenix.official.R;
import com.altenix.official.ui.activities.onboarding.profile.DateOfBirthActivity;
import com.altenix.official.ui.listings.cards.dob.MonthCard;

public class MonthCardHolder extends CardViewHolder {

    public BaseTextItemBinding binding;
    public MonthCard card;

    public MonthCardHolder(ViewDataBinding binding) {
        super(binding);
        this.binding = (BaseTextItemBinding) binding;
        this.binding.setItem(this);
    }

    @Override
    public void bind(Card item) {
        card = (MonthCard) item;
        // The row shows the month name, while a click passes card.getMonth to the activity
        // instead.
        binding.title.setText(card.getMonthName());
        updateStyle();
    }

    public void onMonthClicked() {
        // Clicks are ignored unless the holder's context is a DateOfBirthActivity.
        if (!(getContext() instanceof DateOfBirthActivity)) return;
        ((DateOfBirthActivity) getContext()).setMonth(card.getMonth());
    }

    public final void updateStyle() {
        // Both branches set the text color and the background, so a recycled row never keeps the
        // other state's look.
        if (card.isSelected()) {
            binding.title.setTextColor(Color.WHITE);
            binding.title.setBackgroundResource(R.drawable.dob_selected);
        } else {
            binding.title.setTextColor(Color.parseColor("#222222"));
            binding.title.setBackgroundColor(Color.WHITE);
        }
    }
}
