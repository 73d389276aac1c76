/*
 * Holds the five rates read by CashPreferences.getBackUpGst. GstRatesClickListener shows them as
 * hints in the dialog's first to fifth fields, in the order of these fields.
 */
package app.data;

/**
 * The five GST rates of the calculator's keys, as text.
 */
public class CashValues {
    public String gst3;
    public String gst5;
    public String gst12;
    public String gst18;
    public String gst28;

    public CashValues(String gst3, String gst5, String gst12, String gst18, String gst28) {
        this.gst3 = gst3;
        this.gst5 = gst5;
        this.gst12 = gst12;
        this.gst18 = gst18;
        this.gst28 = gst28;
    }
}
