package sj.keyboard.interfaces;

import android.widget.EditText;

/**
 * Stand-in for XhsEmoticonsKeyboard's EmoticonFilter (the library is not served): changes the text of an
 * EmoticonsEditText as it is typed (e.g. draws emoji codes as images).
 */
public abstract class EmoticonFilter {

    public abstract void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);
}
