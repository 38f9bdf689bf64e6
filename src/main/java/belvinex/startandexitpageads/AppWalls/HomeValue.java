package belvinex.startandexitpageads.AppWalls;

/**
 * One app wall entry: the app's name, its icon URL and its page.
 */
public class HomeValue {
    private String nameTitle;
    private String image;
    private String urls;

    /**
     * Values are kept as given, null included, and never change afterwards.
     */
    public HomeValue(String nameTitle, String image, String urls) {
        this.nameTitle = nameTitle;
        this.image = image;
        this.urls = urls;
    }

    public String getNameTitle() {
        return nameTitle;
    }

    public String getImage() {
        return image;
    }

    public String getUrls() {
        return urls;
    }
}
