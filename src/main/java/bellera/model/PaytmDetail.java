/*
 * Holds one set of six account details given at construction, with a getter and setter for each
 * and no checks on any value.
 */
package bellera.model;

/**
 * Fields are package-private.
 */
public class PaytmDetail {

    int Id;
    /**
     * A long keeps ten-digit numbers that would overflow int, whose maximum is 2147483647, but it
     * drops leading zeros: the text "0123" parsed into it reads back as 123.
     */
    long paytmNumber;
    String paytmName,paytmEmail,Status,Remarks;

    /**
     * Name, email, Status and Remarks are consecutive Strings, so passing them in the wrong order
     * still compiles.
     */
    public PaytmDetail(int id, long paytmNumber, String paytmName, String paytmEmail,String Status,String Remarks) {
        Id = id;
        this.paytmNumber = paytmNumber;
        this.paytmName = paytmName;
        this.paytmEmail = paytmEmail;
        this.Status = Status;
        this.Remarks = Remarks;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public long getPaytmNumber() {
        return paytmNumber;
    }

    public void setPaytmNumber(long paytmNumber) {
        this.paytmNumber = paytmNumber;
    }

    public String getPaytmName() {
        return paytmName;
    }

    public void setPaytmName(String paytmName) {
        this.paytmName = paytmName;
    }

    public String getPaytmEmail() {
        return paytmEmail;
    }

    public void setPaytmEmail(String paytmEmail) {
        this.paytmEmail = paytmEmail;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
