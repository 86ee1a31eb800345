/*
 * One question and its answer from the FAQ list query, read through getters; no code here assigns
 * either field.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

/**
 * 常见问题 (system/queryQAList)
 */
public class Q_A_Bean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
