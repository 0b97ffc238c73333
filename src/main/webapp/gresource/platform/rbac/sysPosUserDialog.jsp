<%@ include file="/gresource/platform/common/head.jsp" %>
<form class="gquery">账号 <input name="account"> 姓名 <input name="fullname"> <button>查询</button></form>
<table class="glist" data-url="${ctx}/rbac/sysUser/posuserdialogjson" data-key="userId" data-cols="account:账号,fullname:姓名"></table>
<form method="post" action="${ctx}/rbac/userPosition/add" onsubmit="userIds.value=gChecked()"><input type="hidden" name="posId" value="${posId}"><input type="hidden" name="userIds" id="userIds"><button>添加</button> <a href="${ctx}/rbac/userPosition/edit?posId=${posId}">返回</a></form>
</body></html>
