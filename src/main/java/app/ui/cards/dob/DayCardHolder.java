/*
 * Shows one day number in the date-of-birth picker and styles it by the card's selected flag; a
 * click passes that day to the hosting DateOfBirthActivity. The holder registers itself as the
 * binding's item.
 */
package app.ui.cards.dob;

import android.graphics.Color;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.BaseTitleBinding;
import app.listings.adapter.Card;
import app.listings.adapter.CardViewHolder;

import com.altenix.official.R;
import com.altenix.official.ui.activities.onboarding.profile.DateOfBirthActivity;
import com.altenix.official.ui.listings.cards.dob.DayCard;

public class DayCardHolder extends CardViewHolder {

    public BaseTitleBinding binding;
    public DayCard card;

    public DayCardHolder(ViewDataBinding binding) {
        super(binding);
        this.binding = (BaseTitleBinding) binding;
        this.binding.setItem(this);
    }

    @Override
    public void bind(Card item) {
        card = (DayCard) item;
        // Concatenating with an empty string turns the day into a string for setText.
        binding.title.setText(card.getDay() + "");
        updateStyle();
    }

    public void onDayClicked() {
        // Clicks are ignored unless the holder's context is a DateOfBirthActivity.
        if (!(getContext() instanceof DateOfBirthActivity)) return;
        ((DateOfBirthActivity) getContext()).setDay(card.getDay());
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
