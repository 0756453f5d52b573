/*
 * Plain holder of a card's id and title. The fields have no access modifier, so code in the same
 * package can change them after construction.
 */
package bellera.model;

/**
 * One packet card of the home screen: id 1 is Earn Free, id 2 is Square Gold.
 */
public class PacketItemModel {

    int Id;
    String Name;

    public PacketItemModel(int id, String name) {
        Id = id;
        Name = name;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
