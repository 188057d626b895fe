// Stand-in for Google's consent SDK: a form request, with the provider of its form loader.
package androidx.activity.result;

import consent.FormLoader;
import consent.FormSpec;
import consent.LazyProvider;

public final class c_2 {
    public final Object factory;
    public final int kind;
    public final Object executor;
    public FormSpec k;
    public final LazyProvider loaderProvider = FormLoader::new;

    public c_2(Object factory, int kind, Object executor) {
        this.factory = factory;
        this.kind = kind;
        this.executor = executor;
    }

    // The component that builds this request's form.
    public c_2 p() {
        return this;
    }
}
