/*
 * Walks the user through choosing a birth year, month and day on one grid. showNext is the single
 * router: after each set call it shows the grid of the first part still unset, in year, month, day
 * order. Once all three are set, it returns them and finishes. Every grid reuses one cards list
 * and adapter, and each show method rebuilds the list and changes the span count.
 */
package com.altenix.official.ui.activities.onboarding.profile;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseActivity;
import app.listings.adapter.Card;
import app.listings.adapter.CardAdapter;
import app.ui.binding.BaseDateOfBirthBinding;

import com.altenix.official.R;
import com.altenix.official.ui.listings.cards.dob.DayCard;
import com.altenix.official.ui.listings.cards.dob.MonthCard;
import com.altenix.official.ui.listings.cards.dob.YearCard;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Date of birth picker: year, month and day grids, each shown until its part is chosen. Returns
 * RESULT_OK with the extras day, month (0-based) and year; the labels reopen a part's grid.
 */
public class DateOfBirthActivity extends BaseActivity {

    public BaseDateOfBirthBinding binding;
    public ArrayList<Card> cards = new ArrayList<>();
    public CardAdapter adapter = new CardAdapter(cards);
    public GridLayoutManager layoutManager;
    public String[] monthNames = new DateFormatSymbols().getShortMonths();

    /**
     * Day and year use 0 for unchosen; month uses -1, because 0 is January.
     */
    public int day = 0;
    public int month = -1;
    public int year = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dob);
        binding.setActivity(this);
        layoutManager = new GridLayoutManager(this, 4);
        binding.rvPicker.setLayoutManager(layoutManager);
        binding.rvPicker.setAdapter(adapter);
        showNext();
    }

    /**
     * Shows the grid of the first part not chosen yet; once all three are chosen, returns them.
     */
    public void showNext() {
        if (year == 0) {
            showYears();
        } else if (month < 0) {
            showMonths();
        } else if (day == 0) {
            showDays();
        } else {
            Intent data = new Intent();
            data.putExtra("day", day);
            data.putExtra("month", month);
            data.putExtra("year", year);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    public void showYears() {
        cards.clear();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Lists the current year and the 99 before it, newest first, which makes 100 cards. The
        // chosen year is marked, so reopening the grid shows it.
        for (int y = currentYear; y > currentYear - 100; y--) {
            YearCard card = new YearCard(y);
            card.setSelected(y == year);
            cards.add(card);
        }
        layoutManager.setSpanCount(4);
        adapter.notifyDataSetChanged();
    }

    public void showMonths() {
        cards.clear();
        for (int m = 0; m < 12; m++) {
            // m runs from 0 to 11 and indexes the short month names, so card 0 is January; indices
            // past 11 are never read.
            cards.add(new MonthCard(m, monthNames[m], m == month));
        }
        layoutManager.setSpanCount(3);
        adapter.notifyDataSetChanged();
    }

    public void showDays() {
        cards.clear();
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field first, so only the set year, the month and day 1 decide the
        // month's length. For example, a non-leap year with month 1 gives 28 cards, while 2000
        // with month 1 gives 29.
        calendar.clear();
        // Until a year and month are chosen, a leap year and January give the longest month.
        calendar.set(year == 0 ? 2000 : year, Math.max(month, 0), 1);
        for (int d = 1; d <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            DayCard card = new DayCard(d);
            card.setSelected(d == day);
            cards.add(card);
        }
        layoutManager.setSpanCount(7);
        adapter.notifyDataSetChanged();
    }

    /**
     * A part chosen again from a reopened grid also goes through showNext: with month and day
     * already chosen, a new year finishes at once.
     */
    public void setYear(int year) {
        this.year = year;
        binding.tvLblYear.setText(String.valueOf(year));
        showNext();
    }

    public void setMonth(int month) {
        this.month = month;
        binding.tvLblMonth.setText(monthNames[month]);
        showNext();
    }

    public void setDay(int day) {
        this.day = day;
        binding.tvLblDay.setText(String.valueOf(day));
        showNext();
    }

    public void onMonthLabelClick() {
        showMonths();
    }

    public void onDayLabelClick() {
        showDays();
    }

    public void onYearLabelClick() {
        showYears();
    }
}
