package lover.heart.date.sweet.sweetdate.base

/**
 * Marker interface with no members. VideoRepository implements it.
 */
interface BaseRepository
