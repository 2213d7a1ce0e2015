// Stand-in for zuo.biao.library.base.BaseModel (ZBLibrary), written from this app's call sites.
package zuo.biao.library.base;

import java.io.Serializable;

/** Subclasses keep their id here (no own "id" field: JSON round trips would see two). */
public abstract class BaseModel implements Serializable {

    public long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    protected abstract boolean isCorrect();

    public static boolean isCorrect(BaseModel model) {
        return model != null && model.isCorrect();
    }
}
