/*
 * A plain mutable holder that BillDao_Impl writes to and reads from Cash_database, one field per
 * column. Its constructor takes every column except expanded, which stays false until it is set.
 * The reader in BillDao_Impl sets date and expanded after construction.
 */
package app.data;

import java.util.Date;

/**
 * One saved count: a row of table Cash_database. The note counts and loose amounts are kept as the
 * text typed into their fields; date is stored as epoch milliseconds.
 */
public class CashEntry {
    /**
     * An id of 0 is sent to the insert as NULL.
     */
    public long id;
    /**
     * Stored as 1 or 0.
     */
    public boolean expanded;
    public String name;
    /**
     * Stored in column mobileNo.
     */
    public String number;
    public String totalNote;
    public String totalAmount;
    /**
     * Stored in column calculationView.
     */
    public String note;
    /**
     * This field and the nine after it map in order to columns note1 through note2000.
     */
    public String ones;
    public String twos;
    public String fives;
    public String tens;
    public String twenties;
    public String fifties;
    public String hundreds;
    public String twoHundreds;
    public String fiveHundreds;
    public String twoThousands;
    /**
     * Stored in column coinAdd.
     */
    public String plus;
    /**
     * Stored in column coinSubs.
     */
    public String minus;
    public Date date;

    public CashEntry(long id, String name, String number, String totalNote, String totalAmount, String note,
                     String ones, String twos, String fives, String tens, String twenties, String fifties,
                     String hundreds, String twoHundreds, String fiveHundreds, String twoThousands,
                     String plus, String minus, Date date) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.totalNote = totalNote;
        this.totalAmount = totalAmount;
        this.note = note;
        this.ones = ones;
        this.twos = twos;
        this.fives = fives;
        this.tens = tens;
        this.twenties = twenties;
        this.fifties = fifties;
        this.hundreds = hundreds;
        this.twoHundreds = twoHundreds;
        this.fiveHundreds = fiveHundreds;
        this.twoThousands = twoThousands;
        this.plus = plus;
        this.minus = minus;
        this.date = date;
    }
}
