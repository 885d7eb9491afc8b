package app.shared.core.ui.listings.adapter.layout;

/**
 * Marks the layout managers of paged card lists.
 */
public interface PagingLayout {
}
