package unnamed;

/**
 * Backs ErrorLogger, which forwards each static call here unchanged.
 */
public interface LogRouter {

    void plant(Logger logger);

    void logObject(Object object);

    void logMessage(String data);
}
