package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the DataBinderMapperImpl that the data binding compiler generates per app (no
 * data binding compiler runs in this build); DataBindingUtil creates it. It maps the app's one
 * data-bound layout, hxyb_fragment_search, to its binding class, and the app's binding variable
 * ids (0 = all, 1 = viewModelLayout) to their names. The layout is known by the tags the
 * compiler would have written into it: "layout/hxyb_fragment_search_0" on its root (and
 * "binding_1" on llEmpty, which the binding looks up). The binding class is found by name, so
 * this class builds whether or not the visible app's bindings are in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new AppMapper());
    }

    private static class AppMapper extends DataBinderMapper {
        private static final String SEARCH_TAG = "layout/hxyb_fragment_search_0";
        private static final String SEARCH_BINDING =
                "com.ixdezo.hbywmapp.databinding.HxybFragmentSearchBindingImpl";

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            if (!SEARCH_TAG.equals(view.getTag())) {
                return null;
            }
            try {
                return (ViewDataBinding) Class.forName(SEARCH_BINDING)
                        .getConstructor(DataBindingComponent.class, View.class)
                        .newInstance(component, view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(SEARCH_BINDING + " is not in the build", e);
            }
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        /**
         * Layout ids are not known here (this class is built apart from R), so a tag alone is not
         * resolved: 0.
         */
        @Override
        public int getLayoutId(String tag) {
            return 0;
        }

        @Override
        public String convertBrIdToString(int localId) {
            switch (localId) {
                case 0:
                    return "_all";
                case 1:
                    return "viewModelLayout";
                default:
                    return null;
            }
        }
    }
}
