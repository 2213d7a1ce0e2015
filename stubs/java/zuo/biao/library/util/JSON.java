// Stand-in for zuo.biao.library.util.JSON (ZBLibrary), written from this app's call sites; uses Gson.
package zuo.biao.library.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JSON {

    private static final Gson GSON = new Gson();

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static String toJSONString(Object object) {
        return GSON.toJson(object);
    }
}
