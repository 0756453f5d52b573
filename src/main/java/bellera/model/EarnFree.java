/*
 * Holds one entry's twelve values as a mutable object that only stores data. Callers either build
 * it in one step through the all-arguments constructor, or start from the empty constructor and
 * fill fields through setters. Every accessor reads or writes its field directly, with no
 * validation, copying or conversion, so ids, counts and date strings come back exactly as stored.
 */
package bellera.model;

/**
 * Plain holder for one entry's data. Fields are package-private, so classes in bellera.model can
 * read and write them directly without the accessors.
 */
public class EarnFree {
    int PacketId;
    int PacketListId;
    String PacketName;
    /**
     * Impression, Click, UImpressionCount and UClickCount are independent plain ints, so nothing
     * here relates them to each other or keeps them non-negative.
     */
    int Impression;
    int Click;
    String description;
    String thumbnail;
    int UImpressionCount;
    int UClickCount;
    int status;
    /**
     * Start and end times stay as raw strings, and this class does no parsing, format check or
     * ordering check on them.
     */
    String sDateTime;
    String eDateTime;
    /**
     * Leaves every int field at 0 and every String field at null until the matching setter runs.
     */
    public EarnFree() {}

    /**
     * Arguments are positional, and several neighbours share a type. Swapping Impression with
     * Click, or two of the String arguments, still compiles and silently stores the values in the
     * wrong fields.
     */
    public EarnFree(int PacketId, int PacketListId, String PacketName, int Impression, int Click, String description, String thumbnail, int UImpressionCount, int UClickCount, int status, String sDateTime, String eDateTime) {
        this.PacketId = PacketId;
        this.PacketListId = PacketListId;
        this.PacketName = PacketName;
        this.Impression = Impression;
        this.Click = Click;
        this.description = description;
        this.thumbnail = thumbnail;
        this.UImpressionCount = UImpressionCount;
        this.UClickCount = UClickCount;
        this.status = status;
        this.sDateTime = sDateTime;
        this.eDateTime = eDateTime;
    }

    public int getPacketId() {
        return PacketId;
    }

    public void setPacketId(int packetId) {
        PacketId = packetId;
    }

    public int getPacketListId() {
        return PacketListId;
    }

    public void setPacketListId(int packetListId) {
        PacketListId = packetListId;
    }

    public String getPacketName() {
        return PacketName;
    }

    public void setPacketName(String packetName) {
        PacketName = packetName;
    }

    public int getImpression() {
        return Impression;
    }

    public void setImpression(int impression) {
        Impression = impression;
    }

    public int getClick() {
        return Click;
    }

    public void setClick(int click) {
        Click = click;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getUImpressionCount() {
        return UImpressionCount;
    }

    public void setUImpressionCount(int UImpressionCount) {
        this.UImpressionCount = UImpressionCount;
    }

    public int getUClickCount() {
        return UClickCount;
    }

    public void setUClickCount(int UClickCount) {
        this.UClickCount = UClickCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getsDateTime() {
        return sDateTime;
    }

    public void setsDateTime(String sDateTime) {
        this.sDateTime = sDateTime;
    }

    public String geteDateTime() {
        return eDateTime;
    }

    public void seteDateTime(String eDateTime) {
        this.eDateTime = eDateTime;
    }
}
