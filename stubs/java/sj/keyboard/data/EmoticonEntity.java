package sj.keyboard.data;

/**
 * Stand-in for XhsEmoticonsKeyboard's EmoticonEntity (the library is not served): an emoticon of another set
 * than the emoji, by the text it stands for.
 */
public class EmoticonEntity {
    private final String content;

    public EmoticonEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
