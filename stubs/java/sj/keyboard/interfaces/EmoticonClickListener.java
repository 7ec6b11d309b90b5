package sj.keyboard.interfaces;

/**
 * Stand-in for XhsEmoticonsKeyboard's EmoticonClickListener (the library is not served): told when an
 * emoticon (or the delete button) of the emoticon panel is clicked.
 */
public interface EmoticonClickListener<T> {

    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
