/*
 * Stand-in for com.ferfalk.simplesearchview.SimpleSearchView, the search bar of the
 * SimpleSearchView library, which no registry here serves. A small working replacement: a
 * FrameLayout holding a search EditText. It is hidden while closed, opens when its menu item is
 * tapped and closes with closeSearch(), telling its SearchViewListener (there is no animation,
 * so the animation callbacks follow at once). Typing calls onQueryTextChange, emptying the text
 * also calls onQueryTextCleared, and the keyboard's action key calls onQueryTextSubmit (when
 * that returns false the view handles it by hiding the keyboard). Closing empties the text
 * without query callbacks.
 */
package com.ferfalk.simplesearchview;

import android.content.Context;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SimpleSearchView extends FrameLayout {

    private final EditText searchEditText;
    private OnQueryTextListener onQueryTextListener;
    private SearchViewListener searchViewListener;
    private Point revealAnimationCenter;
    private boolean searchOpen;
    private boolean closing;

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchEditText = new EditText(context);
        searchEditText.setSingleLine(true);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (closing || onQueryTextListener == null) {
                    return;
                }
                if (s.length() == 0 && before > 0) {
                    onQueryTextListener.onQueryTextCleared();
                }
                onQueryTextListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (onQueryTextListener == null
                        || !onQueryTextListener.onQueryTextSubmit(v.getText().toString())) {
                    hideKeyboard();
                }
                return true;
            }
        });
        setVisibility(GONE);
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    public EditText getSearchEditText() {
        return searchEditText;
    }

    /**
     * Where an opening reveal would start, at first the end of the bar. Callers may move it; it
     * is only kept, as nothing animates.
     */
    public Point getRevealAnimationCenter() {
        if (revealAnimationCenter == null) {
            revealAnimationCenter = new Point(getWidth(), getHeight() / 2);
        }
        return revealAnimationCenter;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        onQueryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    /** Tapping the item opens the search. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSearch();
                return true;
            }
        });
    }

    public void showSearch() {
        if (searchOpen) {
            return;
        }
        searchOpen = true;
        setVisibility(VISIBLE);
        searchEditText.requestFocus();
        InputMethodManager imm = inputMethodManager();
        if (imm != null) {
            imm.showSoftInput(searchEditText, 0);
        }
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
            // The library calls this when its reveal animation ends; here it comes straight after
            // onSearchViewShown.
            searchViewListener.onSearchViewShownAnimation();
        }
    }

    public void closeSearch() {
        if (!searchOpen) {
            return;
        }
        searchOpen = false;
        closing = true;
        searchEditText.setText("");
        closing = false;
        hideKeyboard();
        searchEditText.clearFocus();
        setVisibility(GONE);
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
            searchViewListener.onSearchViewClosedAnimation();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = inputMethodManager();
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public interface OnQueryTextListener {

        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);

        boolean onQueryTextCleared();
    }

    public interface SearchViewListener {

        void onSearchViewShown();

        void onSearchViewClosed();

        void onSearchViewShownAnimation();

        void onSearchViewClosedAnimation();
    }
}
