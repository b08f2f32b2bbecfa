package daldelio;

/**
 * Common type of the beans; it holds no members yet.
 */
public interface Constants {
}
