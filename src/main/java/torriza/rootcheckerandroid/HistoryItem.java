package torriza.rootcheckerandroid;

import java.util.Date;

/**
 * One stored check: when it ran and the status texts it showed. Kept in the history as JSON.
 */
public class HistoryItem {

    /**
     * Field names are the JSON keys Gson writes and reads back, so renaming one makes entries
     * already stored read back with null there.
     */
    private Date date;
    private String rootStatus;
    private String suText;
    private String busyBoxText;

    public HistoryItem(Date date, String rootStatus, String suText, String busyBoxText) {
        this.date = date;
        this.rootStatus = rootStatus;
        this.suText = suText;
        this.busyBoxText = busyBoxText;
    }

    public Date getDate() {
        return date;
    }

    public String getRootStatus() {
        return rootStatus;
    }

    public String getSuText() {
        return suText;
    }

    public String getBusyBoxText() {
        return busyBoxText;
    }
}
