package unnamed;


import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 支持DataBinding的Fragment
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends BaseFragment implements LayoutActivity {

    /**
     * 视图对应的Binding对象
     */
    protected B binding;

    /**
     * 当前Fragment是否已经加载过数据.
     */
    private boolean dataLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here, so onBind runs before onViewCreated and initView. binding
        // is null until this point.
        binding = DataBindingUtil.inflate(inflater, thisLayoutRes(), container, false);
        onBind(binding);
        return binding.getRoot();
    }

    /**
     * 视图和Binding对象创建完成后的回调,用于绑定资源、事件等
     *
     * @param binding Layout对应的binding
     */
    protected void onBind(B binding) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * 初始化视图数据
     */
    protected void initView() {

    }

    /**
     * 导航到目标页面
     *
     * @param target 目标component
     */
    protected void navigateTo(Class target) {
        startActivity(new Intent(getContext(), target));
    }

    @Override
    public void onSupportVisible() {
        // The flag is set before loadData runs, so loadData runs at most once per fragment
        // instance, even if this is called again or re-entered. A new instance loads again.
        if (!dataLoaded) {
            dataLoaded = true;
            loadData();
        }
    }

    /**
     * 保证每个fragment只加载一次数据
     */
    protected void loadData() {
    }
}
