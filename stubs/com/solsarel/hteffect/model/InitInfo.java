// Stand-in for the HTEffect beauty/face-effect SDK (com.solsarel.hteffect, native, not on Maven
// Central); its Java front (HTEffect, HTNet, ...) is in src/main/java.
package com.solsarel.hteffect.model;

public class InitInfo {
    private int status;
    private HTPrompt prompt;

    public void applyStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setPrompt(HTPrompt prompt) {
        this.prompt = prompt;
    }

    public HTPrompt getPrompt() {
        return prompt;
    }
}
