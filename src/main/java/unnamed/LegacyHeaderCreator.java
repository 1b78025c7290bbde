package unnamed;

/** 已经废弃 请使用{@link HeaderCreator} */
@Deprecated
public interface LegacyHeaderCreator extends HeaderCreator {
}
