/*
 * Passes every argument unchanged to PassbookModel and adds only its own type. In the tests, a row
 * with id 0 shows only its Remarks.
 */
package bellera.model;

/**
 * One wallet entry: the same data as a passbook entry.
 */
public class myWallet extends PassbookModel {

    public myWallet(int id, String IMEI, int noOfUser, double amount, String amountFor, String creation_time, String modification_time, String Status, String Remarks, String TranStatus, String TranDate) {
        super(id, IMEI, noOfUser, amount, amountFor, creation_time, modification_time, Status, Remarks, TranStatus, TranDate);
    }
}
