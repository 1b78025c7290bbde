package unnamed;

/**
 * A transfer object that turns itself into the bean the app uses. BaseResponse.map and listMap
 * convert only data that implements this.
 *
 * @param <T> the bean type
 */
public interface Mapper<T> {

    T map();
}
