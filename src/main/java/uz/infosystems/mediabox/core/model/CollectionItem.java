package uz.infosystems.mediabox.core.model;

import java.util.List;

/**
 * One user collection with its films, as v2/user/collections/{id} sends it.
 */
public class CollectionItem {

    private String id;
    private String title;
    private String status;
    private List<Film> films;
}
