/*
 * Carries one record of eleven values, all set at once by its single constructor and then read or
 * replaced one at a time through the matching getters and setters, none of which validate or
 * convert. Times, dates and status values are all kept as strings, and this class does no parsing
 * or comparison of them.
 */
package bellera.model;

public class PassbookModel {

    int Id,NoOfUser;
    /**
     * Amount is a binary double, so decimal sums are not exact: adding 0.1 and 0.2 gives
     * 0.30000000000000004. This matters wherever amounts are totalled or compared for equality.
     */
    double Amount;
    String creation_time,modification_time,IMEI,AmountFor,Status,Remarks,TranStatus,TranDate;

    /**
     * There is no no-argument constructor, so each instance needs all eleven values up front. The
     * parameter order differs from the field order, with IMEI second, and the last four String
     * parameters can be swapped without a compile error.
     */
    public PassbookModel(int id, String IMEI, int noOfUser, double amount, String amountFor, String creation_time, String modification_time, String Status, String Remarks,String TranStatus,String TranDate) {
        Id = id;
        this.IMEI = IMEI;
        NoOfUser = noOfUser;
        Amount = amount;
        AmountFor = amountFor;
        this.creation_time = creation_time;
        this.modification_time = modification_time;
        this.Status = Status;
        this.Remarks = Remarks;
        this.TranStatus = TranStatus;
        this.TranDate = TranDate;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getNoOfUser() {
        return NoOfUser;
    }

    public void setNoOfUser(int noOfUser) {
        NoOfUser = noOfUser;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public String getCreation_time() {
        return creation_time;
    }

    public void setCreation_time(String creation_time) {
        this.creation_time = creation_time;
    }

    public String getModification_time() {
        return modification_time;
    }

    public void setModification_time(String modification_time) {
        this.modification_time = modification_time;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getAmountFor() {
        return AmountFor;
    }

    public void setAmountFor(String amountFor) {
        AmountFor = amountFor;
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

    public String getTranDate() {
        return TranDate;
    }

    public void setTranDate(String tranDate) {
        TranDate = tranDate;
    }

    public String getTranStatus() {
        return TranStatus;
    }

    public void setTranStatus(String tranStatus) {
        TranStatus = tranStatus;
    }
}
