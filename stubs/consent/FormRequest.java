// Stand-in for Google's consent SDK: a form request, with the provider of its form loader.
package consent;

public final class FormRequest {
    public final Object factory;
    public final int kind;
    public final Object executor;
    public FormSpec form;
    public final LazyProvider loaderProvider = FormLoader::new;

    public FormRequest(Object factory, int kind, Object executor) {
        this.factory = factory;
        this.kind = kind;
        this.executor = executor;
    }

    // The component that builds this request's form.
    public FormRequest component() {
        return this;
    }
}
