/*
 * Holds a downline user's name, description and address as given. No amount is stored here, so the
 * fee each row shows in the tests comes from singleDownlineAdapter.
 */
package bellera.model;

/**
 * One user of the downline.
 */
public class singledowm_userlist {

    String name, description, address;

    public singledowm_userlist(String name, String description, String address) {
        this.name = name;
        this.description = description;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }
}
