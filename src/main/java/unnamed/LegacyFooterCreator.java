package unnamed;

/** 已经废弃 请使用{@link FooterCreator} */
@Deprecated
public interface LegacyFooterCreator extends FooterCreator {
}
