/*
 * Passes every argument unchanged to PassbookModel and adds only its own type. The tests build the
 * no-data row with id 0 and every other field null or zero.
 */
package bellera.model;

/**
 * One redeem request: the same data as a passbook entry. Id 0 stands for "no redeem data".
 */
public class ReedemBoxModel extends PassbookModel {

    public ReedemBoxModel(int id, String IMEI, int noOfUser, double amount, String amountFor, String creation_time, String modification_time, String Status, String Remarks, String TranStatus, String TranDate) {
        super(id, IMEI, noOfUser, amount, amountFor, creation_time, modification_time, Status, Remarks, TranStatus, TranDate);
    }
}
