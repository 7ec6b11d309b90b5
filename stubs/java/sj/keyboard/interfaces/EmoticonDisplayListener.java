package sj.keyboard.interfaces;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Stand-in for XhsEmoticonsKeyboard's EmoticonDisplayListener (the library is not served): shows one cell of
 * the emoticon panel (an emoticon, or the delete button) and wires its click.
 */
public interface EmoticonDisplayListener<T> {

    void onBindView(int position, ViewGroup parent, ImageView view, T item, boolean isDelBtn);
}
