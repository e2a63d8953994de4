package Es;

/**
 * What a tag consumer's b receives: the tag whose end it reports. No members are read from it.
 */
public interface j_2 {
}
