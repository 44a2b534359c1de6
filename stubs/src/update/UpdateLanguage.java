package update;

/** Stand-in update checker: the language of the prompt. */
public enum UpdateLanguage {
    JA("アップデートのお知らせ", "新しいバージョンが公開されています。アップデートしてご利用ください。", "アップデート");

    final String title;
    final String message;
    final String button;

    UpdateLanguage(String title, String message, String button) {
        this.title = title;
        this.message = message;
        this.button = button;
    }
}
