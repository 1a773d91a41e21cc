/*
 * A last-in-first-out stack of directory-browsing snapshots kept as a singly linked list. push
 * prepends, pop unlinks the head, and count tracks the size. Null snapshots are never pushed, so a
 * null from pop means the stack is empty.
 */
package com.tg.zhenxiangle.util;

import java.io.File;
import java.util.List;

public class FileStack {
    private Node node = null;
    private int count = 0;

    public static class FileSnapshot {
        public int scrollOffset;    //滚动条偏移量
        public String filePath; //当前目录地址
        public List<File> files;    //当前的文件集合
    }

    public void  push(FileSnapshot fileSnapshot) {
        if (fileSnapshot == null) {
            return ;
        }
        Node node = new Node();
        node.fileSnapshot = fileSnapshot;
        node.next = this.node;
        this.node = node;
        count ++ ;
    }

    public FileSnapshot pop() {
        if (this.node == null) {
            return null;
        }
        FileSnapshot tmp = node.fileSnapshot;
        node = node.next;
        count -- ;
        return tmp;
    }

    public int getSize() {
        return count;
    }

    /**
     * One link in the stack, holding a snapshot and the node pushed before it.
     */
    public class Node {
        FileSnapshot fileSnapshot;
        Node next;
    }

}
