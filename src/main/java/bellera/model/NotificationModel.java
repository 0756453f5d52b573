/*
 * Holds one notification's subject, message and date strings as given, nulls included, for
 * NotificationAdapter to read through the getters.
 */
package bellera.model;

public class NotificationModel {

    String Subject, Message, Noti_Date;

    public NotificationModel(String subject, String message, String noti_Date) {
        Subject = subject;
        Message = message;
        Noti_Date = noti_Date;
    }

    public String getSubject() {
        return Subject;
    }

    public String getMessage() {
        return Message;
    }

    public String getNoti_Date() {
        return Noti_Date;
    }
}
