package com.melrinia.rncbbeta.rest;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Класс, предоставляющий набор полезных статических методов для работы с REST.
 */

public class RestUtils {

    /**
     * Метод, проверяющий успешность вернувшихся от сервера ответов на запросы.
     *
     * @param responses  список ответов
     * @return false, если список равен null или хотя бы один ответ вернулся с кодом, отличным от SUCCESSFUL
     */
    public static boolean checkSuccessResponse(ArrayList<Response> responses) {
        // A null list gives false, while an empty list gives true because no response failed. The
        // loop stops at the first unsuccessful response.
        boolean result = false;
        if(responses != null) {
            result = true;
            for (Response response : responses) {
                if (!response.isSuccessful()) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Метод, собирающий переданные ему ответы в ArrayList
     *
     * @param responses список ответов
     * @return список ответов
     */
    public static ArrayList<Response> getReponseList(Response... responses) {
        ArrayList<Response> list = new ArrayList<>();
        // A null varargs array gives an empty list rather than null. Element order is kept, and
        // null elements are copied as they are.
        if(responses != null) {
            for (int i = 0; i < responses.length; ++i) {
                list.add(responses[i]);
            }
        }
        return list;
    }
}
